/*
 * Holds a fixed table from GallazaLocaleEnum constants to case numbers, filled once when the class
 * is loaded. Code that switches over a locale reads the entry at the constant's ordinal and
 * branches on the number it finds there.
 */
package locale;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum;

/**
 * The switch-map a switch over GallazaLocaleEnum goes through: for each constant's ordinal, the
 * number of its case (app.codec.PrivacyPolicyLocalizer: 1 lt, 2 pl, 3 en, ... 31 zh); 0 for none.
 */
public final class LocaleSwitchMap {
    /**
     * Sized by the enum's constant count, so every ordinal has a slot; a constant that map() never
     * names keeps 0.
     */
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$CoreSdkInitialization$GallazaLocaleEnum =
            new int[GallazaLocaleEnum.values().length];

    static {
        // Each call writes one slot: after map(ZH, 31), the entry at ZH's ordinal reads 31,
        // whatever position ZH has in the enum.
        map(GallazaLocaleEnum.LT, 1);
        map(GallazaLocaleEnum.PL, 2);
        map(GallazaLocaleEnum.EN, 3);
        map(GallazaLocaleEnum.RU, 4);
        map(GallazaLocaleEnum.RO, 5);
        map(GallazaLocaleEnum.LV, 6);
        map(GallazaLocaleEnum.FR, 7);
        map(GallazaLocaleEnum.IT, 8);
        map(GallazaLocaleEnum.DE, 9);
        map(GallazaLocaleEnum.ES, 10);
        map(GallazaLocaleEnum.SV, 11);
        map(GallazaLocaleEnum.BG, 12);
        map(GallazaLocaleEnum.ET, 13);
        map(GallazaLocaleEnum.CS, 14);
        map(GallazaLocaleEnum.NL, 15);
        map(GallazaLocaleEnum.UK, 16);
        map(GallazaLocaleEnum.PT, 17);
        map(GallazaLocaleEnum.VI, 18);
        map(GallazaLocaleEnum.SK, 19);
        map(GallazaLocaleEnum.ID, 20);
        map(GallazaLocaleEnum.HI, 21);
        map(GallazaLocaleEnum.TH, 22);
        map(GallazaLocaleEnum.HU, 23);
        map(GallazaLocaleEnum.DA, 24);
        map(GallazaLocaleEnum.EL, 25);
        map(GallazaLocaleEnum.HR, 26);
        map(GallazaLocaleEnum.NO, 27);
        map(GallazaLocaleEnum.SR, 28);
        map(GallazaLocaleEnum.FI, 29);
        map(GallazaLocaleEnum.TR, 30);
        map(GallazaLocaleEnum.ZH, 31);
    }

    private static void map(GallazaLocaleEnum locale, int caseNumber) {
        $SwitchMap$com$gallaza$gallazaSdk$CoreSdkInitialization$GallazaLocaleEnum[locale.ordinal()] = caseNumber;
    }

    /**
     * There are no instances; the table is reached only through the static field.
     */
    private LocaleSwitchMap() {
    }
}
