/*
 * Holds one annotation page and passes each tap on its three buttons to a shared callback as the
 * tapped view's id. The callback tells the buttons apart by id alone, and the holder keeps no
 * other state.
 */
package pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.databinding.AnnotationPagerItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnnotationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final Function1<Integer, Unit> clickListener;

    public AnnotationViewHolder(AnnotationPagerItemBinding binding, final Function1<? super Integer, Unit> itemClickedListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding,"binding");
        Intrinsics.checkNotNullParameter(itemClickedListener,"itemClickedListener");
        // Narrows the wildcard type so that invoke accepts the Integer view ids passed in onClick.
        this.clickListener = (Function1<Integer, Unit>) itemClickedListener;

        binding.buttonAnnotate.setOnClickListener(this);
        binding.buttonEmojis.setOnClickListener(this);
        binding.buttonAddPhotos.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v,"v");
        clickListener.invoke(v.getId());
    }
}
