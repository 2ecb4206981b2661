/*
 * Builds a list of twenty MS_SubFormat_model entries, one per font asset, and publishes it through
 * a static field. Other code reads MS_TextDimention.models after an instance has been created.
 */
package com.valmetia.makemarriage;

import java.util.ArrayList;

public class MS_TextDimention {

	/**
	 * This is static, so it stays null until the first construction. Each later construction
	 * replaces it with a new list, so any caller that kept a reference to the old list keeps the
	 * old object.
	 */
	public static ArrayList<MS_SubFormat_model> models;

	/**
	 * The constructor has no effect except filling the static list. It has to run before any code
	 * indexes models.
	 */
	public MS_TextDimention() {

		models = new ArrayList<MS_SubFormat_model>();
		// Every model repeats one path in all eight slots. As a result, whichever slot a reader
		// chooses, entry index i always gives the font file numbered i + 1, with two digits. For
		// example, index 0 maps to font_01.ttf and index 19 maps to font_20.ttf.
		models.add(new MS_SubFormat_model("font/font_01.ttf",
				"font/font_01.ttf", "font/font_01.ttf", "font/font_01.ttf",
				"font/font_01.ttf", "font/font_01.ttf", "font/font_01.ttf",
				"font/font_01.ttf"));

		models.add(new MS_SubFormat_model("font/font_02.ttf",
				"font/font_02.ttf", "font/font_02.ttf", "font/font_02.ttf",
				"font/font_02.ttf", "font/font_02.ttf", "font/font_02.ttf",
				"font/font_02.ttf"));

		models.add(new MS_SubFormat_model("font/font_03.ttf",
				"font/font_03.ttf", "font/font_03.ttf", "font/font_03.ttf",
				"font/font_03.ttf", "font/font_03.ttf", "font/font_03.ttf",
				"font/font_03.ttf"));

		models.add(new MS_SubFormat_model("font/font_04.ttf",
				"font/font_04.ttf", "font/font_04.ttf", "font/font_04.ttf",
				"font/font_04.ttf", "font/font_04.ttf", "font/font_04.ttf",
				"font/font_04.ttf"));

		models.add(new MS_SubFormat_model("font/font_05.ttf",
				"font/font_05.ttf", "font/font_05.ttf", "font/font_05.ttf",
				"font/font_05.ttf", "font/font_05.ttf", "font/font_05.ttf",
				"font/font_05.ttf"));

		models.add(new MS_SubFormat_model("font/font_06.ttf",
				"font/font_06.ttf", "font/font_06.ttf", "font/font_06.ttf",
				"font/font_06.ttf", "font/font_06.ttf", "font/font_06.ttf",
				"font/font_06.ttf"));

		models.add(new MS_SubFormat_model("font/font_07.ttf",
				"font/font_07.ttf", "font/font_07.ttf", "font/font_07.ttf",
				"font/font_07.ttf", "font/font_07.ttf", "font/font_07.ttf",
				"font/font_07.ttf"));

		models.add(new MS_SubFormat_model("font/font_08.ttf",
				"font/font_08.ttf", "font/font_08.ttf", "font/font_08.ttf",
				"font/font_08.ttf", "font/font_08.ttf", "font/font_08.ttf",
				"font/font_08.ttf"));

		// The entries are added in ascending file order, so the position in the list and the file
		// number stay aligned. If an entry is inserted or removed in the middle, every later index
		// points to a different font.
		models.add(new MS_SubFormat_model("font/font_09.ttf",
				"font/font_09.ttf", "font/font_09.ttf", "font/font_09.ttf",
				"font/font_09.ttf", "font/font_09.ttf", "font/font_09.ttf",
				"font/font_09.ttf"));

		models.add(new MS_SubFormat_model("font/font_10.ttf",
				"font/font_10.ttf", "font/font_10.ttf", "font/font_10.ttf",
				"font/font_10.ttf", "font/font_10.ttf", "font/font_10.ttf",
				"font/font_10.ttf"));

		models.add(new MS_SubFormat_model("font/font_11.ttf",
				"font/font_11.ttf", "font/font_11.ttf", "font/font_11.ttf",
				"font/font_11.ttf", "font/font_11.ttf", "font/font_11.ttf",
				"font/font_11.ttf"));

		models.add(new MS_SubFormat_model("font/font_12.ttf",
				"font/font_12.ttf", "font/font_12.ttf", "font/font_12.ttf",
				"font/font_12.ttf", "font/font_12.ttf", "font/font_12.ttf",
				"font/font_12.ttf"));

		models.add(new MS_SubFormat_model("font/font_13.ttf",
				"font/font_13.ttf", "font/font_13.ttf", "font/font_13.ttf",
				"font/font_13.ttf", "font/font_13.ttf", "font/font_13.ttf",
				"font/font_13.ttf"));

		models.add(new MS_SubFormat_model("font/font_14.ttf",
				"font/font_14.ttf", "font/font_14.ttf", "font/font_14.ttf",
				"font/font_14.ttf", "font/font_14.ttf", "font/font_14.ttf",
				"font/font_14.ttf"));

		models.add(new MS_SubFormat_model("font/font_15.ttf",
				"font/font_15.ttf", "font/font_15.ttf", "font/font_15.ttf",
				"font/font_15.ttf", "font/font_15.ttf", "font/font_15.ttf",
				"font/font_15.ttf"));

		models.add(new MS_SubFormat_model("font/font_16.ttf",
				"font/font_16.ttf", "font/font_16.ttf", "font/font_16.ttf",
				"font/font_16.ttf", "font/font_16.ttf", "font/font_16.ttf",
				"font/font_16.ttf"));

		models.add(new MS_SubFormat_model("font/font_17.ttf",
				"font/font_17.ttf", "font/font_17.ttf", "font/font_17.ttf",
				"font/font_17.ttf", "font/font_17.ttf", "font/font_17.ttf",
				"font/font_17.ttf"));

		models.add(new MS_SubFormat_model("font/font_18.ttf",
				"font/font_18.ttf", "font/font_18.ttf", "font/font_18.ttf",
				"font/font_18.ttf", "font/font_18.ttf", "font/font_18.ttf",
				"font/font_18.ttf"));

		models.add(new MS_SubFormat_model("font/font_19.ttf",
				"font/font_19.ttf", "font/font_19.ttf", "font/font_19.ttf",
				"font/font_19.ttf", "font/font_19.ttf", "font/font_19.ttf",
				"font/font_19.ttf"));

		// This is the twentieth and last entry. The list size is therefore 20, and valid indexes
		// run from 0 to 19; any other index makes ArrayList.get throw IndexOutOfBoundsException.
		models.add(new MS_SubFormat_model("font/font_20.ttf",
				"font/font_20.ttf", "font/font_20.ttf", "font/font_20.ttf",
				"font/font_20.ttf", "font/font_20.ttf", "font/font_20.ttf",
				"font/font_20.ttf"));
	}

}
