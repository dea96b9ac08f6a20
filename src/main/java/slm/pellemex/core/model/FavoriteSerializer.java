/*
 * Converts Favorite to and from kotlinx.serialization's element format through one shared instance
 * and a descriptor naming page, name and line at indices 0 to 2. serialize always writes page and
 * name, and writes line only when needed. deserialize collects elements in any order and notes
 * each one in a bit mask, which the Favorite seenMask constructor then checks.
 */
package slm.pellemex.core.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FavoriteSerializer implements GeneratedSerializer {

  public static final FavoriteSerializer INSTANCE = new FavoriteSerializer();
  public static final PluginGeneratedSerialDescriptor descriptor;

  static {
    // Element indices follow addElement order, and serialize, deserialize and childSerializers
    // must all use that order; true on line marks it optional, so input may omit it.
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("slm.pellemex.core.model.PageEntity.Favorite", INSTANCE, 3);
    serialDesc.addElement("page", false);
    serialDesc.addElement("name", false);
    serialDesc.addElement("line", true);
    descriptor = serialDesc;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    Favorite value = (Favorite) obj;
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    // Every element write must fall between beginStructure and endStructure on the same
    // descriptor.
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    output.encodeIntElement(serialDesc, 0, value.page);
    output.encodeStringElement(serialDesc, 1, value.name);
    // line is optional: written only when the encoder asks for defaults or it differs from 0
    boolean shouldEncodeLine = output.shouldEncodeElementDefault(serialDesc, 2) || value.line != 0;
    if (shouldEncodeLine) output.encodeIntElement(serialDesc, 2, value.line);
    output.endStructure(serialDesc);
  }

  @Override
  public KSerializer[] childSerializers() {
    // One serializer per element, in descriptor order: int, string, int.
    return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
  }


  @Override
  public Object deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    PluginGeneratedSerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    boolean loopContinue = true;
    int page = 0;
    String name = null;
    int line = 0;
    // Bit 1, 2 or 4 is set as page, name or line arrives; input with page and name only ends as 3,
    // and line stays 0.
    int bitMask0 = 0;
    // Runs until decodeElementIndex returns -1, meaning the structure has no more elements.
    while (loopContinue) {
      int index = input.decodeElementIndex(serialDesc);
      switch (index) {
        case -1:
          loopContinue = false;
          break;

        case 0:
          page = input.decodeIntElement(serialDesc, 0);
          bitMask0 |= 1;
          break;

        case 1:
          name = input.decodeStringElement(serialDesc, 1);
          bitMask0 |= 2;
          break;

        case 2:
          line = input.decodeIntElement(serialDesc, 2);
          bitMask0 |= 4;
          break;

        default:
          // An index outside 0 to 2 aborts decoding.
          throw new UnknownFieldException(index);
      }

    }
    input.endStructure(serialDesc);
    return new Favorite(bitMask0, page, name, line);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
}
