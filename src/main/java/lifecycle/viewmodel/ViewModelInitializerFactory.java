package lifecycle.viewmodel;

import androidx.lifecycle.J_2;
import androidx.lifecycle.L_2;

import kotlin.collections.r_2;

public final class ViewModelInitializerFactory implements L_2 {
   public final ViewModelInitializer[] initializers;

   /**
    * Keeps the given array itself, so later changes to it affect lookups.
    */
   public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
      r_2.k(initializers, "initializers");
      super();
      this.initializers = initializers;
   }

   // The last initializer registered for the class decides the result.
   @Override
   public final J_2 e(Class modelClass, MutableCreationExtras extras) {
      ViewModelInitializer[] initializers = this.initializers;
      J_2 viewModel = null;

      // Every matching initializer runs; a later match returning a non-J_2 value resets the result
      // to null.
      for(ViewModelInitializer initializer : initializers) {
         if (r_2.f(initializer.clazz, modelClass)) {
            Object created = initializer.initializer.invoke(extras);
            if (created instanceof J_2) {
               viewModel = (J_2)created;
            } else {
               viewModel = null;
            }
         }
      }

      if (viewModel != null) {
         return viewModel;
      } else {
         // Also thrown when initializers matched but none of the last returned a J_2.
         StringBuilder message = new StringBuilder();
         message.append("No initializer set for given class ");
         message.append(modelClass.getName());
         throw new IllegalArgumentException(message.toString());
      }
   }
}
