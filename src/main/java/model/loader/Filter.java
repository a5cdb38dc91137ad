/*
 * A predicate that says whether a value, which may be null, passes.
 */
package model.loader;

import androidx.annotation.Nullable;

public interface Filter {
   boolean accepts(@Nullable Object value);
}
