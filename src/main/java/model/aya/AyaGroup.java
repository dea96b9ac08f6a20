/*
 * Mutable holder for a numbers list, page, soura, souraName, title and content, encoded and
 * decoded by AyaGroupSerializer. toString leaves out souraName.
 */
package model.aya;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.b_2;
import kotlinx.serialization.internal.C_2;
import kotlinx.serialization.internal.d_2;

public class AyaGroup {
	public static final AyaGroupCompanion Companion = new AyaGroupCompanion();
	public static final b_2[] childSerializers;
	public String content;
	public List<Integer> numbers;
	public int page;
	public int soura;
	public String souraName;
	public String title;

	static {
		// Slot 0 serializes numbers and is read by AyaGroupSerializer. The other five slots stay
		// null.
		b_2[] serializers = new b_2[]{new d_2(C_2.a), null, null, null, null, null};
		childSerializers = serializers;
	}

	public AyaGroup() {
		this.numbers = new ArrayList();
		// -1 means no soura. The serializer omits -1 on output and restores -1 when the element is
		// missing.
		this.soura = -1;
	}

	// Leaves every field unset; used by the deserializer.
	public AyaGroup(int marker) {
	}

	@Override
	public String toString() {
		int page = this.page;
		int soura = this.soura;
		String title = this.title;
		String content = this.content;
		return "AyaGroup{numbers=" + this.numbers + ", page=" + page + ", soura=" + soura + ", title='" + title + "', content='" + content + "'}";
	}
}
