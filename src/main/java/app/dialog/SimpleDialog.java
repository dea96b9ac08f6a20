/*
 * Shows the items as text rows with a check mark. Selection lives only in selectedIndex;
 * createAdapter turns that index into a checked value for each row. select changes the index and
 * refreshes the dialog.
 */
package app.dialog;

import android.content.DialogInterface;

import adapter.RowAdapter;
import base.BaseListDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.widget.row.SimpleDialogRow;

import holder.ContextHolder;

public final class SimpleDialog extends BaseListDialog {
   public DialogInterface.OnClickListener clickListener;

   public SimpleDialog(ContextHolder contextHolder, List objects, int selected) {
      super(contextHolder, objects, selected);
      Intrinsics.checkNotNullParameter(contextHolder, "contextHolder");
      Intrinsics.checkNotNullParameter(objects, "objects");
   }

   @Override
   public final void configure() {
      // Touching outside the dialog cancels it.
      this.setCanceledOnTouchOutside(true);
   }

   @Override
   public final RowAdapter createAdapter() {
      // Builds one Pair(text, checked) per item. For example, items [a, b, c] with selectedIndex 1
      // give (a,false), (b,true), (c,false). An index outside 0..size-1 leaves every row
      // unchecked.
      ArrayList rows = new ArrayList();
      List items = this.items;
      Intrinsics.checkNotNull(items);
      int index = 0;

      for(int size = items.size(); index < size; ++index) {
         Intrinsics.checkNotNull(items);
         // String.valueOf turns a null item into the text "null" instead of throwing.
         String text = String.valueOf(items.get(index));
         Boolean checked;
         if (index == this.selectedIndex) {
            checked = true;
         } else {
            checked = false;
         }

         rows.add(new Pair(text, checked));
      }

      RowAdapter adapter = new RowAdapter(this.contextHolder, SimpleDialogRow.class, rows);
      adapter.listener = new RowClickListener(0, this);
      return adapter;
   }

   @Override
   public final void select(int position) {
      // Unlike MediaDialog, no flag on any item is touched. Only the index changes before refresh.
      this.selectedIndex = position;
      this.refresh();
   }

   // The reader's names for select and clickListener.
   public final void setSelectedIndex(int position) {
      select(position);
   }

   public final void setCheckedItem(int position) {
      select(position);
   }

   public final DialogInterface.OnClickListener getSelectionListener() {
      return clickListener;
   }

   public final void setSelectionListener(DialogInterface.OnClickListener listener) {
      clickListener = listener;
   }

   public final void selectItem(int position) {
      select(position);
   }
}
