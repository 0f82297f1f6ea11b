package talvetix.g.quran_qismi_avval;

// The Cyrillic column of suras 1..10, one entry per row. The verse texts are not in the project,
// so the rows are empty.
public class ClassSuraho_Kirilli {

    String[] SuraKirilli1_1 = ClassTextSuraho.emptyRows(7);
    String[] SuraKirilli2 = ClassTextSuraho.emptyRows(287);
    String[] SuraKirilli3 = ClassTextSuraho.emptyRows(201);
    String[] SuraKirilli4 = ClassTextSuraho.emptyRows(177);
    String[] SuraKirilli5 = ClassTextSuraho.emptyRows(121);
    String[] SuraKirilli6 = ClassTextSuraho.emptyRows(166);
    String[] SuraKirilli7 = ClassTextSuraho.emptyRows(207);
    String[] SuraKirilli8 = ClassTextSuraho.emptyRows(76);
    String[] SuraKirilli9 = ClassTextSuraho.emptyRows(129);
    String[] SuraKirilli10 = ClassTextSuraho.emptyRows(110);
}
