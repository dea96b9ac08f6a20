package slm.pellemex.core.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Favorite and Recent extend this and report their page through getPage.
 */
public abstract class PageEntity {
  public static final PageEntityCompanion Companion = new PageEntityCompanion();
  // Serializer of the whole hierarchy, created on first use.
  public static final Lazy _serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PageEntitySerializerFactory.INSTANCE);
  public final Lazy<Integer> lazyFirst = LazyKt.lazy(new PageEntityFirstLookup(this));
  public final Lazy<Integer> lazySecond = LazyKt.lazy(new PageEntitySecondLookup(this));

  public PageEntity() {
  }

  /**
   * The int argument only selects this overload; its value is ignored.
   */
  public PageEntity(int serializationConstructorMarker) {
  }

  public abstract int getPage();
}
