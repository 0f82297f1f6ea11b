package talvetix.g.quran_qismi_avval;

// The Arabic text of suras 1..10, one entry per row; its lengths fix the rows of each sura. The
// verse texts are not in the project, so the rows are empty.
public class ClassSuraho_Arabi {

    String[] SuraAr1 = ClassTextSuraho.emptyRows(7);
    String[] SuraAr2 = ClassTextSuraho.emptyRows(287);
    String[] SuraAr3 = ClassTextSuraho.emptyRows(201);
    String[] SuraAr4 = ClassTextSuraho.emptyRows(177);
    String[] SuraAr5 = ClassTextSuraho.emptyRows(121);
    String[] SuraAr6 = ClassTextSuraho.emptyRows(166);
    String[] SuraAr7 = ClassTextSuraho.emptyRows(207);
    String[] SuraAr8 = ClassTextSuraho.emptyRows(76);
    String[] SuraAr9 = ClassTextSuraho.emptyRows(129);
    String[] SuraAr10 = ClassTextSuraho.emptyRows(110);
}
