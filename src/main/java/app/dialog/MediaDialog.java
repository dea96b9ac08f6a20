/*
 * Shows a list of BaseMedia items and marks the one at selectedIndex by setting its downloaded
 * flag. Picking a row calls select, which moves the flag and tells the adapter to redraw. A text
 * tap is passed to clickListener with the row position.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import adapter.RowAdapter;
import base.BaseListDialog;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.widget.row.MediaDialogRow;

import holder.ContextHolder;

public final class MediaDialog extends BaseListDialog implements MediaDialogRow.ItemCallback {
   public DialogInterface.OnClickListener clickListener;

   public MediaDialog(ContextHolder contextHolder, List items, int selected) {
      super(contextHolder, items, selected);
   }

   @Override
   public final void configure() {
   }

   @Override
   public final int getLayoutId() {
      return 2131558453;
   }

   @Override
   public final RowAdapter createAdapter() {
      // The flags are set before the adapter is built, so the items handed to it already carry the
      // current selection.
      this.updateSelection();
      return new RowAdapter(this, MediaDialogRow.class, this.items);
   }

   @Override
   public final void select(int position) {
      this.selectedIndex = position;
      // The flag must move before the adapter is notified. notifyDataSetChanged is skipped while
      // no adapter exists yet.
      this.updateSelection();
      RecyclerView.Adapter adapter = this.adapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final void onTextClick(int position) {
      // Without a listener the tap is ignored. With one, the dialog itself is passed as the
      // DialogInterface together with the tapped position.
      DialogInterface.OnClickListener listener = this.clickListener;
      if (listener != null) {
         Intrinsics.checkNotNull(listener);
         listener.onClick((DialogInterface)this, position);
      }

   }

   // Clears the flag on every item, then sets it on the selected one only.
   public final void updateSelection() {
      // selectedIndex must be a valid index into items. With an empty list or an index of -1,
      // items.get throws after every flag has already been cleared.
      List items = this.items;
      Intrinsics.checkNotNull(items);
      Iterator iterator = ((Iterable)items).iterator();

      while(iterator.hasNext()) {
         ((BaseMedia)iterator.next()).downloaded = false;
      }

      Intrinsics.checkNotNull(items);
      ((BaseMedia)items.get(this.selectedIndex)).downloaded = true;
   }
}
