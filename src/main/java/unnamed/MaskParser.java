/*
 * Reads one mask JSON object into a MaskData, taking its keys in any order; keys that are absent
 * leave the mode, path and opacity null and inverted false.
 */
package unnamed;

import java.io.IOException;

public class MaskParser {

  public static MaskData parseMask(JsonValueReader reader, AnimationComposition composition)
      throws IOException {
    MaskData.Mode maskMode = null;
    PathValue maskPath = null;
    OpacityValue opacity = null;
    boolean inverted = false;

    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
          case "mode":
          {
            String modeName = reader.nextString();
            // "i" records a warning on the composition but still yields the intersect mode, and
            // any unknown code is logged and falls back to add.
            switch (modeName) {
              case "a":
                maskMode = MaskData.Mode.MASK_MODE_ADD;
                break;
              case "s":
                maskMode = MaskData.Mode.MASK_MODE_SUBTRACT;
                break;
              case "i":
                composition.addWarning(
                    "Animation contains intersect masks. They are not supported but will be treated like add masks.");
                maskMode = MaskData.Mode.MASK_MODE_INTERSECT;
                break;
              case "n":
                maskMode = MaskData.Mode.MASK_MODE_NONE;
                break;
              default:
                AnimLogger.warning("Unknown mask mode " + modeName  + ". Defaulting to Add.");
                maskMode = MaskData.Mode.MASK_MODE_ADD;
            }
            break;
          }
          case "pt":
            maskPath = ValueParser.parsePath(reader, composition);
            break;
        case "o":
          opacity = ValueParser.parseOpacity(reader, composition);
          break;
          case "inv":
            inverted = reader.nextBoolean();
            break;
        // Unknown keys are skipped so the reader stays positioned at the next name.
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    return new MaskData(maskMode, maskPath, opacity, inverted);
  }
}
