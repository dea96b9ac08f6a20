/*
 * Operations of a page screen: backgrounds for night mode, borders, loading progress, the page
 * image, failures shown with a callback, and a detected aya delivered with its line spans.
 */
package slm.pellemex.presentation.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PageView {

    void setContainerBackgroundColor(int color);

    void updateContainerBackground(boolean nightMode);

    void updateHeaderBackground(boolean nightMode);

    void showPageBorders(boolean show);

    void showLoadingProgress(int progress);

    void showLoading(boolean makeVisible);

    void setImage(Object bitmap);

    void showFailMsg(Throwable error, Function0<Unit> callback);

    void onAyaDetected(LinesDraw linesDraw);
}
