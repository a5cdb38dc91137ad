/*
 * Wraps a list in Collections.unmodifiableList and forwards every List method to that read-only
 * view, while also carrying the RandomAccess marker. Code that checks for the marker will index
 * the list directly. Reads go through to the backing list, so changes made to it through another
 * reference show up here. Mutating calls fail with UnsupportedOperationException from the view.
 */
package app.collections.wrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/// This is just a wrapper for {@link Collections#unmodifiableList(List list)}
/// that also implements {@link RandomAccess}.

public final class UnmodifiableListWrapper<E> implements List<E>, RandomAccess {

  /**
   * Holds the read-only view, not the list that was passed in, so writing through this public
   * field throws as well.
   */
  public final List<E> delegate;

  public UnmodifiableListWrapper(List<E> delegate) {
    // Wrapping here means even a caller's mutable list cannot be changed through this object,
    // however it is reached.
    this.delegate = Collections.unmodifiableList(delegate);
  }

  @NonNull
  public static <E> UnmodifiableListWrapper<E> of(@NonNull List<E> delegate) {
    return new UnmodifiableListWrapper<>(delegate);
  }

  /// Make a new instance with the given elements
  @NonNull
  public static <E> UnmodifiableListWrapper<E> ofElements(E... args) {
    // Arrays.asList is backed by the args array itself, so a caller who passes an existing array
    // and later writes into it changes what this list shows.
    return new UnmodifiableListWrapper<>(Arrays.asList(args));
  }

  @Override
  public boolean add(@NonNull E e) {
    // The view throws UnsupportedOperationException here; every other mutator below delegates the
    // same way and also throws.
    return delegate.add(e);
  }

  @Override
  public boolean addAll(@NonNull Collection<? extends E> c) {
    return delegate.addAll(c);
  }

  @Override
  public void clear() {
    delegate.clear();
  }

  @Override
  public boolean contains(@Nullable Object o) {
    return delegate.contains(o);
  }

  @Override
  public boolean containsAll(@NonNull Collection<?> c) {
    return delegate.containsAll(c);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Equality follows the List contract: same elements in the same order, so a wrapper equals a
    // plain list holding equal elements.
    return delegate.equals(o);
  }

  @Override
  @NonNull
  public E get(int index) {
    return delegate.get(index);
  }

  @Override
  public int hashCode() {
    // Delegated so that hashCode stays consistent with the delegated equals.
    return delegate.hashCode();
  }

  @Override
  public int indexOf(@Nullable Object o) {
    return delegate.indexOf(o);
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @NonNull
  @Override
  public Iterator<E> iterator() {
    // The iterator's remove also throws, as do set and add on the list iterators below.
    return delegate.iterator();
  }

  @Override
  public int lastIndexOf(@Nullable Object o) {
    return delegate.lastIndexOf(o);
  }

  @NonNull
  @Override
  public ListIterator<E> listIterator() {
    return delegate.listIterator();
  }

  @Override
  public boolean remove(@Nullable Object o) {
    return delegate.remove(o);
  }

  @Override
  public boolean removeAll(@NonNull Collection<?> c) {
    return delegate.removeAll(c);
  }

  @Override
  public boolean retainAll(@NonNull Collection<?> c) {
    return delegate.retainAll(c);
  }

  @NonNull
  @Override
  public E set(int index, @NonNull E element) {
    return delegate.set(index, element);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @NonNull
  @Override
  public List<E> subList(int fromIndex, int toIndex) {
    // The sublist is a read-only view over the same range, so it cannot be used to change elements
    // either.
    return delegate.subList(fromIndex, toIndex);
  }

  @Nullable
  @Override
  public Object[] toArray() {
    return delegate.toArray();
  }

  @Override
  public void add(int index, @NonNull E element) {
    delegate.add(index, element);
  }

  @Override
  public boolean addAll(int index, @NonNull Collection<? extends E> c) {
    return delegate.addAll(index, c);
  }

  @NonNull
  @Override
  public ListIterator<E> listIterator(int index) {
    return delegate.listIterator(index);
  }

  @Override
  public E remove(int index) {
    return delegate.remove(index);
  }

  @Override
  public <T> T[] toArray(@Nullable T[] a) {
    return delegate.toArray(a);
  }
}
