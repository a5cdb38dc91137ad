/*
 * Holds the page of vehicle and animal buttons. Every button reports taps to one shared callback
 * as its view id, and markDone overlays a done foreground on the buttons whose ids it is given.
 * The binding is kept as a field because markDone has to look up views after construction.
 * PagerAdapter calls markDone on each bind with its stored id list.
 */
package pager;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.R;
import com.torreza.mytravel.databinding.ModelPagerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Kept so that markDone can search this page's view tree and get a Context for loading
     * drawables.
     */
    public final ModelPagerItemBinding binding;
    public final Function1<Integer,Unit> itemClickListener;

    public ModelViewHolder(ModelPagerItemBinding binding, final Function1<? super Integer, Unit> itemClickedListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding,"binding");
        Intrinsics.checkNotNullParameter(itemClickedListener,"itemClickedListener");
        this.binding = binding;
        this.itemClickListener = (Function1<Integer, Unit>) itemClickedListener;
        // Every button shares this holder as its listener, so a button added to the layout but not
        // listed here gets no tap handling.
        binding.buttonBicycle0.setOnClickListener(this);
        binding.buttonBicycle1.setOnClickListener(this);
        binding.buttonBike0.setOnClickListener(this);
        binding.buttonBike1.setOnClickListener(this);
        binding.buttonBike2.setOnClickListener(this);
        binding.buttonBike3Scooter.setOnClickListener(this);
        binding.buttonBike4MotorScooter.setOnClickListener(this);
        binding.buttonBus0.setOnClickListener(this);
        binding.buttonCab0.setOnClickListener(this);
        binding.buttonCar0.setOnClickListener(this);
        binding.buttonCar1.setOnClickListener(this);
        binding.buttonCar2.setOnClickListener(this);
        binding.buttonCar4.setOnClickListener(this);
        binding.buttonCar5.setOnClickListener(this);
        binding.buttonCar6Ambulance.setOnClickListener(this);
        binding.buttonCar7.setOnClickListener(this);
        binding.buttonCar8PoliceCar.setOnClickListener(this);
        binding.buttonCar9tractor.setOnClickListener(this);
        binding.buttonCar10.setOnClickListener(this);
        binding.buttonCar11.setOnClickListener(this);
        binding.buttonCar12.setOnClickListener(this);
        binding.buttonCar13.setOnClickListener(this);
        binding.buttonPlane0.setOnClickListener(this);
        binding.buttonShip0.setOnClickListener(this);
        binding.buttonShip1.setOnClickListener(this);
        binding.buttonSleight.setOnClickListener(this);
        binding.buttonWalk0.setOnClickListener(this);
        binding.buttonWalk1.setOnClickListener(this);
        binding.buttonWalk3.setOnClickListener(this);
        binding.buttonCar3.setOnClickListener(this);
        binding.buttonAnimal0.setOnClickListener(this);
        binding.buttonAnimal3.setOnClickListener(this);
        binding.buttonAnimal6.setOnClickListener(this);
        binding.buttonAnimal9.setOnClickListener(this);
        binding.buttonAnimal1.setOnClickListener(this);
        binding.buttonAnimal4.setOnClickListener(this);
        binding.buttonAnimal7.setOnClickListener(this);
        binding.buttonAnimal2.setOnClickListener(this);
        binding.buttonAnimal5.setOnClickListener(this);
        binding.buttonAnimal8.setOnClickListener(this);
        binding.buttonWalk2.setOnClickListener(this);
        binding.buttonPlane1.setOnClickListener(this);
        binding.buttonPlane2.setOnClickListener(this);
        binding.buttonPlane3.setOnClickListener(this);
        binding.buttonPlane4.setOnClickListener(this);
        binding.buttonPlane5helicopter.setOnClickListener(this);
        binding.buttonTrain0.setOnClickListener(this);
        binding.buttonTrain1SteamLocomotive.setOnClickListener(this);
    }

    /**
     * Ids are matched only within this page, so the list may mix in ids from other pages or
     * unknown ids. With ids A and B, where only A lives here, only A gets the overlay. Marks are
     * only ever added: a button whose id leaves the list keeps its overlay.
     */
    public final void markDone(List<Integer> viewIdsList) {
        Intrinsics.checkNotNullParameter(viewIdsList,"viewIdsList");
        // Each element is unboxed to int, so the list must not contain null.
        for (int viewId : viewIdsList){
            // The found view is typed as an ImageButton, so each id here must belong to an
            // ImageButton or to nothing on this page.
            final ImageButton viewById = binding.getRoot().findViewById(viewId);
            if (viewById == null){
                continue;
            }
            // Each matched button gets its own drawable instance from ContextCompat, which
            // replaces any foreground it already had.
            viewById.setForeground(
                    ContextCompat.getDrawable(
                            binding.getRoot().getContext(),
                            R.drawable.fg_image_done
                    )
            );
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v,"v");
        // The tapped view's id goes to the callback unchanged, and the callback decides which
        // vehicle or animal was picked.
        itemClickListener.invoke(v.getId());
    }
}
