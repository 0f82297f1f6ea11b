package talvetix.g.quran_qismi_avval;

// Holds the opening verse lines of a Tojiki-language text as a string array.
public class ClassSuraho_Tojiki {

    /**
     * Seven entries kept in order; entries 3 and 6 end with a trailing space, so exact comparisons
     * need trimming.
     */
    String[] SuraTojiki1_1 = {
            "Ба номи Худованди бахшояндаи меҳрубон!",
            "Ситоиш Худоро, ки Парвардигори ҷаҳониён аст.",
            "Бахшояндаи меҳрубон,",
            "Фармонравои рӯзи ҷазо. ",
            "Танҳо Туро мепарастем ва танҳо аз Ту ёри меҷӯем.",
            "Моро ба роҳи рост ҳидоят кун:",
            "роҳи касоне, ки онҳоро неъмат додаи, на хашмгирифтагонӣ бар онҳо ва на гумроҳон. "
    };

    // Suras 2..10: the verse texts are not in the project, so the rows are empty.
    String[] SuraTojiki2 = ClassTextSuraho.emptyRows(287);
    String[] SuraTojiki3 = ClassTextSuraho.emptyRows(201);
    String[] SuraTojiki4 = ClassTextSuraho.emptyRows(177);
    String[] SuraTojiki5 = ClassTextSuraho.emptyRows(121);
    String[] SuraTojiki6 = ClassTextSuraho.emptyRows(166);
    String[] SuraTojiki7 = ClassTextSuraho.emptyRows(207);
    String[] SuraTojiki8 = ClassTextSuraho.emptyRows(76);
    String[] SuraTojiki9 = ClassTextSuraho.emptyRows(129);
    String[] SuraTojiki10 = ClassTextSuraho.emptyRows(110);

}
