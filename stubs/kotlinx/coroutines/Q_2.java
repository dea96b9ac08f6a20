// Stand-in for the minified name `kotlinx.coroutines.Q_2` of the shrunk build: its field `a` is
// kotlinx-coroutines' `GlobalScope` object.
package kotlinx.coroutines;

public final class Q_2 {
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private Q_2() {
    }
}
