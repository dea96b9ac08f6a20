package lifecycle.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.collections.r_2;

public abstract class MutableCreationExtras extends CreationExtras {
   public MutableCreationExtras(CreationExtras initialExtras) {
      super();
      r_2.k(initialExtras, "initialExtras");
      // Copies the entries, so later puts here leave initialExtras unchanged.
      this.getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
   }
}
