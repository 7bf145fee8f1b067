/*
 * Walks and edits a java.util.List through one cursor, b, the index that next() reads; each move
 * or edit goes straight to the list held in a. Nothing checks bounds, so stepping past either end
 * surfaces the list's own IndexOutOfBoundsException.
 */
package W;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;
import java.util.ListIterator;

public final class c_2 implements ListIterator, KMappedMarker {
   public final Object a;
   /**
    * Ranges from 0 to size, so previousIndex is -1 at the start.
    */
   public int b;

   public c_2(int index, List list) {
      this.a = list;
      this.b = index;
   }

   @Override
   public final void add(Object element) {
      ((List)this.a).add(this.b, element);
      // Moving past the insert keeps next() on the element that followed: with [x, y, z] and b 1,
      // add(w) gives [x, w, y, z], b 2, and next() returns y.
      ++this.b;
   }

   @Override
   public final boolean hasNext() {
      boolean available;
      if (this.b < ((List)this.a).size()) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final boolean hasPrevious() {
      boolean available;
      if (this.b > 0) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final Object next() {
      List list = (List)this.a;
      int position = this.b++;
      return list.get(position);
   }

   @Override
   public final int nextIndex() {
      return this.b;
   }

   @Override
   public final Object previous() {
      List list = (List)this.a;
      int position = this.b - 1;
      this.b = position;
      return list.get(position);
   }

   @Override
   public final int previousIndex() {
      return this.b - 1;
   }

   @Override
   public final void remove() {
      List list = (List)this.a;
      int position = this.b - 1;
      this.b = position;
      // Steps back first, so with [x, y, z] and b 2 this removes y, leaves b 1, and the next
      // next() returns z.
      list.remove(position);
   }

   @Override
   public final void set(Object element) {
      ((List)this.a).set(this.b - 1, element);
   }
}
