/*
 * Holds one effects page. Its two effect views and three premium buttons all report taps to one
 * callback as the tapped view's id, so their ids must differ for the callback to tell them apart.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.databinding.EffectPagerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Function1<Integer, Unit> clickListener;

    public EffectViewHolder(EffectPagerItemBinding binding, final Function1<? super Integer, Unit> itemClickedListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding,"binding");
        Intrinsics.checkNotNullParameter(itemClickedListener,"itemClickedListener");
        this.clickListener = (Function1<Integer, Unit>) itemClickedListener;

        // The holder itself listens to all five views, so onClick needs no branching per button.
        binding.effect1.setOnClickListener(this);
        binding.effect2.setOnClickListener(this);

        binding.buttonPremiumEffect1.setOnClickListener(this);
        binding.buttonPremiumEffect2.setOnClickListener(this);
        binding.buttonPremiumEffect3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v,"v");
        // The int id is boxed to an Integer before it reaches the callback.
        clickListener.invoke(v.getId());
    }
}
