package pager;

/** The view-per-page adapter, under the name the library's pager uses. */
public abstract class ViewListAdapter extends ViewPagerAdapter {
    public ViewListAdapter(int count) {
        super(count);
    }
}
