package talvetix.g.quran_qismi_avval;

import java.util.Arrays;

// Names, contents numbers, verse numbers and verse audio of suras 1..10.
public class ClassTextSuraho {

    String[] NomiSuraho = {
            "Фотиҳа", "Бақара", "Оли Имрон", "Нисо", "Моида",
            "Анъом", "Аъроф", "Анфол", "Тавба", "Юнус"
    };

    String[] NomiSurahoArabi = {
            "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة",
            "الأنعام", "الأعراف", "الأنفال", "التوبة", "يونس"
    };

    /** One entry per sura of the contents list. */
    int[] raqamho = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /** Row r shows verse r; row 0, the bismillah, shows no number. Long enough for sura 2. */
    String[] raqam_oyat = verseNumbers(287, 0);

    /** For suras 1 and 9, which have no bismillah row: row r shows verse r+1. */
    String[] raqam_oyat1 = verseNumbers(129, 1);

    /**
     * One raw resource per verse audio index: sura 1 0..6, sura 2 7..293, ... sura 10 1371..1480.
     * The recitations are not in the project, so every entry is the one placeholder sound.
     */
    int[] audio_oyatho = new int[1481];

    {
        Arrays.fill(audio_oyatho, R.raw.placeholder_oyat);
    }

    private static String[] verseNumbers(int rows, int first) {
        String[] numbers = new String[rows];
        for (int row = 0; row < rows; row++) {
            numbers[row] = row + first == 0 ? "" : Integer.toString(row + first);
        }
        return numbers;
    }

    /** A sura's rows whose texts are not in the project: empty entries, one per row. */
    static String[] emptyRows(int rows) {
        String[] texts = new String[rows];
        Arrays.fill(texts, "");
        return texts;
    }
}
