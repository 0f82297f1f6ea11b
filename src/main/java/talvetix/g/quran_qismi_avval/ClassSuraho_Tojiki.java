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

}
