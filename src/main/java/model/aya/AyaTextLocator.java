package model.aya;

import kotlin.Pair;

import quran.MushafPages;

public final class AyaTextLocator extends AyaText {
	public int cursor;
	public Pair<Integer, Integer> pair;

	/**
	 * globalNumber must be 1..total ayas; 0 indexes pageAyahs[-1] and a larger value runs past the
	 * array.
	 */
	public AyaTextLocator(int globalNumber) {
		this.globalNumber = globalNumber;
		int souraTotal = 0;
		this.page = 0;
		int pageTotal = 0;
		int[][] pageAyahs;

		// Advances page by page until the running aya count reaches globalNumber.
		while (true) {
			pageAyahs = MushafPages.pageAyahs;
			if (pageTotal >= globalNumber) {
				break;
			}
			pageTotal += pageAyahs[this.page++].length;
		}

		int[] lastPage = pageAyahs[this.page - 1];
		// Pages with 7 and 6 ayas and globalNumber 9: page ends 2, pageTotal 13, index 6-13+9-1=1.
		this.number = lastPage[lastPage.length - pageTotal + globalNumber - 1];
		this.soura = 0;

		// Advances soura by soura the same way.
		for (; souraTotal < globalNumber; souraTotal += MushafPages.ayahsPerSoura[this.soura++]) {
		}

		// page and soura end as one-based counts; cursor starts at -1.
		this.cursor = -1;
	}

	public AyaTextLocator() {
	}
}
