package slm.pellemex.core.model;

import kotlin.LazyThreadSafetyMode;

/**
 * Favorite and Recent extend this and report their page through getPage.
 */
public abstract class PageEntity {
  public static final PageEntityCompanion Companion = new PageEntityCompanion();
  // Serializer of the whole hierarchy, created on first use.
  public static final M2.e_2 _serializer = kotlin.a_2.c(LazyThreadSafetyMode.PUBLICATION, PageEntity$Companion$1.a);
  public final M2.e_2 lazyFirst = kotlin.a_2.b(new PageEntity$1(this));
  public final M2.e_2 lazySecond = kotlin.a_2.b(new PageEntity$2(this));

  public PageEntity() {
  }

  /**
   * The int argument only selects this overload; its value is ignored.
   */
  public PageEntity(int serializationConstructorMarker) {
  }

  public abstract int getPage();
}
