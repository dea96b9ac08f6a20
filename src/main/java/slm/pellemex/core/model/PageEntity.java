package slm.pellemex.core.model;

import kotlin.LazyThreadSafetyMode;

/**
 * Favorite and Recent extend this and report their page through getPage.
 */
public abstract class PageEntity {
  public static final PageEntityCompanion Companion = new PageEntityCompanion();
  // Serializer of the whole hierarchy, created on first use.
  public static final kotlin.Lazy _serializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PageEntitySerializerFactory.INSTANCE);
  // Sura and juz are worked out from this entity's page.
  private final PageEntityFirstLookup lookup = new PageEntityFirstLookup() {
    @Override
    public int getPage() {
      return PageEntity.this.getPage();
    }
  };
  public final kotlin.Lazy<Integer> lazyFirst = kotlin.LazyKt.lazy(lookup::getSura);
  public final kotlin.Lazy<Integer> lazySecond = kotlin.LazyKt.lazy(lookup::getJuz);

  public PageEntity() {
  }

  /**
   * The int argument only selects this overload; its value is ignored.
   */
  public PageEntity(int serializationConstructorMarker) {
  }

  public abstract int getPage();
}
