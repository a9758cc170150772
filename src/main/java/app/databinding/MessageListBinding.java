/*
 * Base binding for a layout with an app bar, a toolbar and a RecyclerView, holding a
 * MessageViewModel that subclasses store through setViewModel and that callers read back with
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.message.MessageViewModel;

public abstract class MessageListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until assigned; getViewModel returns it unchanged, so readers must allow for null.
   */
  protected MessageViewModel viewModel;

  protected MessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, RecyclerView messageList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);


  public MessageViewModel getViewModel() {

      return viewModel;

  }
}
