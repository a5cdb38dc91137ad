/*
 * Lets DiffUtil compare lists of Integer items by numeric value, treating an item's identity and
 * its content as the same thing.
 */
package pager;

import androidx.recyclerview.widget.DiffUtil;

public final class IntDiffCallback extends DiffUtil.ItemCallback<Integer> {
    @Override
    public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        // Unboxing makes two distinct Integer objects holding 1000 compare equal, and a null item
        // throws.
        return isItemSame(oldItem,newItem);
    }

    public boolean isItemSame(int oldItem, int newItem){
        return oldItem == newItem;
    }

    @Override
    public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return isContentSame(oldItem,newItem);
    }

    public boolean isContentSame(int oldItem, int newItem){
        return oldItem == newItem;
    }
}
