/*
 * Builds the ordered list of filter presets for an editor mode. Each entry is a GroupData holding
 * a single ItemData with a display name, a numeric filter id and sub-index 0. The constructor
 * records the mode's type and fills the list only for EditorMode.FILTER, so any other mode leaves
 * presets empty. addPresets uses the filterId, current and subIndex fields as scratch state while
 * it appends groups. A preset's position comes from list order, not from its id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜列表
 */
public class FilterPresets {

    /**
     * Groups in display order. A group's index in this list stops matching its filterId once the
     * ids go out of sequence, so groups must be found by id, not by position.
     */
    public final List<GroupData> presets = new ArrayList<GroupData>();
    /**
     * The mode type, copied into every ItemData built here.
     */
    public final int type;
    /**
     * Scratch field written by addPresets. Afterwards filterId is 55, current is the Duotone8
     * group and subIndex is 0.
     */
    public int filterId;
    public GroupData current;
    public int subIndex;

    public FilterPresets(EditorMode editMode) {
        this.type = editMode.getType();
        // Compared by identity against the FILTER constant. Other modes get an empty preset list
        // but still keep their type.
        if (editMode == EditorMode.FILTER) {
            addPresets();
        }

    }

    /**
     * Appends 54 single-item groups with unique ids from 0 to 55, leaving out 7 and 18. The list
     * is never cleared here, so a second call would append a duplicate of every group.
     */
    public final void addPresets() {
        // Each block must set filterId and subIndex before building GroupData and ItemData,
        // because both constructors read the current field values.
        filterId = 0;
        current = new GroupData(filterId);
        subIndex = 0;
        // Position 0 holds id 0, named None; positions and ids stay equal up to Vintage at
        // position 5.
        current.items.add(new ItemData(type, filterId, subIndex, "None", -1, false, false));
        presets.add(current);

        filterId = 1;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Aglow", -1, false, false));
        presets.add(current);

        filterId = 2;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Zesty", -1, false, false));
        presets.add(current);

        filterId = 3;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Tepid", -1, false, false));
        presets.add(current);

        filterId = 4;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Charm", -1, false, false));
        presets.add(current);

        filterId = 5;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Vintage", -1, false, false));
        presets.add(current);

        // Gloom sits at position 6 with id 21, the first place where list position and filterId
        // part ways, so presets.get(21) does not return it.
        filterId = 21;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Gloom", -1, false, false));
        presets.add(current);

        // Fade takes id 6 at position 7, so the ids drop back below the jump to 21.
        filterId = 6;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Fade", -1, false, false));
        presets.add(current);

        // Campfire, id 36 at position 8, is the first entry whose sixth ItemData argument is true;
        // later entries mix true and false.
        filterId = 36;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Campfire", -1, true, false));
        presets.add(current);

        // Ids 11, 10, 9 and 8 follow in descending order across positions 9 to 12.
        filterId = 11;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Fiery", -1, false, false));
        presets.add(current);

        filterId = 10;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Retro", -1, false, false));
        presets.add(current);

        filterId = 9;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Wintry", -1, false, false));
        presets.add(current);

        filterId = 8;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Polar", -1, false, false));
        presets.add(current);

        // Dazzle and Lucid go back to ascending ids, 12 and 13.
        filterId = 12;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Dazzle", -1, false, false));
        presets.add(current);

        filterId = 13;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Lucid", -1, false, false));
        presets.add(current);

        // Cinematic at position 15 uses id 37, mixing a high id into the run of low ones.
        filterId = 37;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Cinematic", -1, true, false));
        presets.add(current);

        filterId = 14;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Moon", -1, false, false));
        presets.add(current);

        // Sepia (id 38) and Neopan (id 25), at positions 17 and 18, both pass true as the sixth
        // argument.
        filterId = 38;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Sepia", -1, true, false));
        presets.add(current);

        filterId = 25;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Neopan", -1, true, false));
        presets.add(current);


        // 1914 and 1971 take ids 15 and 16; their names are plain digit strings used as display
        // text.
        filterId = 15;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "1914", -1, false, false));
        presets.add(current);

        filterId = 16;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "1971", -1, false, false));
        presets.add(current);

        // Coffee, Crimson, Beauty and Expose (ids 39, 40, 26 and 33) all pass true as the sixth
        // argument.
        filterId = 39;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Coffee", -1, true, false));
        presets.add(current);

        filterId = 40;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Crimson", -1, true, false));
        presets.add(current);

        filterId = 26;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Beauty", -1, true, false));
        presets.add(current);

        filterId = 33;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Expose", -1, true, false));
        presets.add(current);

        // Candid, id 17 at position 25, is followed by Twilight with id 41.
        filterId = 17;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Candid", -1, false, false));
        presets.add(current);

        filterId = 41;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Twilight", -1, true, false));
        presets.add(current);

        // No block uses id 18; Beryl picks up the low run again at 19.
        filterId = 19;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Beryl", -1, false, false));
        presets.add(current);

        filterId = 20;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Cloudy", -1, false, false));
        presets.add(current);

        // Rainbow, id 42, sits between Cloudy (20) and Sunset (22) at position 29.
        filterId = 42;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Rainbow", -1, true, false));
        presets.add(current);

        // Sunset, Eclipse and Vivid take the consecutive ids 22 to 24, with both flags false.
        filterId = 22;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Sunset", -1, false, false));
        presets.add(current);

        filterId = 23;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Eclipse", -1, false, false));
        presets.add(current);

        filterId = 24;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Vivid", -1, false, false));
        presets.add(current);

        // From Perpetua (id 28) onward, every remaining entry passes true as the sixth argument.
        filterId = 28;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Perpetua", -1, true, false));
        presets.add(current);

        filterId = 35;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Forest", -1, true, false));
        presets.add(current);

        filterId = 43;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Verdant", -1, true, false));
        presets.add(current);

        // Hipster, Pastel and Mellow use the consecutive ids 30 to 32.
        filterId = 30;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hipster", -1, true, false));
        presets.add(current);

        filterId = 31;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Pastel", -1, true, false));
        presets.add(current);

        filterId = 32;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Mellow", -1, true, false));
        presets.add(current);

        filterId = 34;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Bright", -1, true, false));
        presets.add(current);

        // Mountain takes id 29 at position 40, lower than the ids of the entries around it.
        filterId = 29;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Mountain", -1, true, false));
        presets.add(current);

        // Hue1 to Hue5 map in order to ids 44 to 48, at positions 41 to 45.
        filterId = 44;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hue1", -1, true, false));
        presets.add(current);

        filterId = 45;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hue2", -1, true, false));
        presets.add(current);

        filterId = 46;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hue3", -1, true, false));
        presets.add(current);

        filterId = 47;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hue4", -1, true, false));
        presets.add(current);

        filterId = 48;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Hue5", -1, true, false));
        presets.add(current);

        // Duotone1 to Duotone4 use ids 49 to 52 in order.
        filterId = 49;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone1", -1, true, false));
        presets.add(current);

        filterId = 50;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone2", -1, true, false));
        presets.add(current);

        filterId = 51;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone3", -1, true, false));
        presets.add(current);

        filterId = 52;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone4", -1, true, false));
        presets.add(current);

        // Duotone5 breaks the run with id 27; Duotone6 resumes the run at 53.
        filterId = 27;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone5", -1, true, false));
        presets.add(current);

        filterId = 53;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone6", -1, true, false));
        presets.add(current);

        filterId = 54;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone7", -1, true, false));
        presets.add(current);

        // Duotone8 at position 53 is the final entry, so presets.size() is 54 after the call.
        filterId = 55;
        current = new GroupData(filterId);
        subIndex = 0;
        current.items.add(new ItemData(type, filterId, subIndex, "Duotone8", -1, true, false));
        presets.add(current);


    }
}
