/*
 * Base class for generated data bindings that adds no views or variables, only forwarding
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBaseBinding

    extends ViewDataBinding {

  // constructor
  protected AbstractBaseBinding(
      Object bindingComponent,
      View root,
      int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }

}
