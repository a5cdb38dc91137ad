/*
 * Feeds a pager of three fixed pages (models, effects and annotations), choosing each page's
 * layout from its position and giving every page holder the same click callback. Binding does not
 * read the page data. Instead, onBindViewHolder passes the separate items list of view ids to the
 * models page to mark finished buttons. setItems only swaps that list, so the models page shows
 * new marks only when it is bound again.
 */
package pager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.databinding.AnnotationPagerItemBinding;
import com.torreza.mytravel.databinding.EffectPagerItemBinding;
import com.torreza.mytravel.databinding.ModelPagerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PagerAdapter extends ListAdapter<Integer,RecyclerView.ViewHolder> {

    public final Function1<Integer,Unit> itemClickListener;
    /**
     * View ids to mark as done on the models page. It starts empty, so nothing is marked until
     * setItems is called.
     */
    public List<Integer> items = CollectionsKt.emptyList();

    public PagerAdapter(final Function1<? super Integer, Unit> itemClickedListener) {
        // Lists later submitted to the adapter are diffed by Integer value through
        // IntDiffCallback.
        super(new IntDiffCallback());
        Intrinsics.checkNotNullParameter(itemClickedListener,"itemClickedListener");
        this.itemClickListener = (Function1<Integer, Unit>) itemClickedListener;
    }

    // Each page position is its own view type.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final void setItems(List<Integer> list) {
        // A null list throws here, before the field changes.
        Intrinsics.checkNotNullParameter(list,"<set-?>");
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        // The effects and annotations pages have nothing to bind, so only the models page is
        // refreshed.
        if (holder instanceof ModelViewHolder) {
            ((ModelViewHolder) holder).markDone(items);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup,"parent");
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // 0: models, 1: effects, 2: annotations; any other type shows the models page
        switch(viewType){
            case 0:
            default:{
                ModelPagerItemBinding binding = ModelPagerItemBinding.inflate(layoutInflater,viewGroup,false);
                Intrinsics.checkNotNullExpressionValue(binding,"inflate(layoutInflater, parent, false)");
                return new ModelViewHolder(binding,itemClickListener);
            }
            case 1:{
                EffectPagerItemBinding binding = EffectPagerItemBinding.inflate(layoutInflater,viewGroup,false);
                Intrinsics.checkNotNullExpressionValue(binding,"inflate(layoutInflater, parent, false)");
                return new EffectViewHolder(binding,itemClickListener);
            }
            case 2:{
                AnnotationPagerItemBinding binding = AnnotationPagerItemBinding.inflate(layoutInflater,viewGroup,false);
                Intrinsics.checkNotNullExpressionValue(binding,"inflate(layoutInflater, parent, false)");
                return new AnnotationViewHolder(binding,itemClickListener);
            }
        }
    }
}
