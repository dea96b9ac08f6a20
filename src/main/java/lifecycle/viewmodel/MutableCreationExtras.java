package lifecycle.viewmodel;

import kotlin.collections.r_2;

public final class MutableCreationExtras extends CreationExtras {
   public MutableCreationExtras(CreationExtras initialExtras) {
      r_2.k(initialExtras, "initialExtras");
      super();
      // Copies the entries, so later puts here leave initialExtras unchanged.
      this.extras.putAll(initialExtras.extras);
   }
}
