package app.pellemex.layout;

import android.widget.TextView;

import slm.pellemex.widget.AyaView;

/** Views of one search result row: the aya text, its number mark, page, position and sura. */
public final class SearchResultBinding {
    public final TextView text;
    public final AyaView ayaView;
    public final TextView pageNumber;
    public final TextView position;
    public final TextView soura;

    public SearchResultBinding(TextView text, AyaView ayaView, TextView pageNumber, TextView position, TextView soura) {
        this.text = text;
        this.ayaView = ayaView;
        this.pageNumber = pageNumber;
        this.position = position;
        this.soura = soura;
    }
}
