/*
 * A ViewModelProvider.Factory that builds ViewModels from a fixed array of class-and-function
 * initializers. It throws IllegalArgumentException when no initializer yields one.
 */
package lifecycle.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {
   public final ViewModelInitializer[] initializers;

   public ViewModelInitializerFactory(ViewModelInitializer... initializers) {
      super();
      Intrinsics.checkNotNullParameter(initializers, "initializers");
      this.initializers = initializers;
   }

   // The last initializer registered for the class decides the result.
   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      ViewModelInitializer[] initializers = this.initializers;
      ViewModel viewModel = null;

      // Every initializer whose clazz equals modelClass exactly is invoked, in array order. A
      // subclass or superclass of modelClass does not match.
      for(ViewModelInitializer initializer : initializers) {
         if (Intrinsics.areEqual(initializer.clazz, modelClass)) {
            Object created = initializer.initializer.invoke(extras);
            // A result that is not a ViewModel resets viewModel to null, even after an earlier
            // match succeeded. For example, [A→vm, A→"x"] ends as null and throws.
            if (created instanceof ViewModel) {
               viewModel = (ViewModel)created;
            } else {
               viewModel = null;
            }
         }
      }

      // An empty array, no match, or a last match that returned a non-ViewModel all reach the
      // throw.
      if (viewModel != null) {
         return viewModel;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("No initializer set for given class ");
         message.append(modelClass.getName());
         throw new IllegalArgumentException(message.toString());
      }
   }
}
