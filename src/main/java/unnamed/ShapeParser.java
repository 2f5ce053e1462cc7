/*
 * Reads the fields of one JSON object into a RectangleShape, passing position, size and corner
 * radius to the value parsers.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {
    /**
     * selectName returns the index of the matched key in this list, so this order fixes the case
     * numbers below: nm is 0 and hd is 4.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    public static RectangleShape parse(JsonReader reader, ParseContext context) throws IOException{
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        AnimatableSizeValue size = null;
        AnimatableFloatValue cornerRadius = null;
        boolean hidden = false;

        // Fields missing from the JSON stay null, or false for hidden. Keys not in the list are
        // skipped by the default case, so unknown fields do not stop parsing.
        while (reader.hasNext()) {
            switch (reader.selectName(keys)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePointParser.parsePoint(reader, context);
                    break;
                case 2:
                    size = AnimatableValueParser.parseSize(reader, context);
                    break;
                case 3:
                    cornerRadius = AnimatableValueParser.parseFloat(reader, context);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, position, size, cornerRadius, hidden);
    }
}
