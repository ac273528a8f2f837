/*
 * Picks the privacy-policy text that matches a locale string. It searches GallazaLocaleEnum for
 * the entry whose locale equals the string, converts that entry's ordinal to a case number through
 * LocaleSwitchMap, and reads the matching language field of the PrivacyPolicy. It returns a Pair
 * of that text and a flag that is true only when the locale was found.
 */
package app.codec;

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaLocaleEnum;
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PrivacyPolicy;

import kotlin.NoWhenBranchMatchedException;
import locale.LocaleSwitchMap;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class PrivacyPolicyLocalizer {

    /**
     * Returns a Pair of (text, matched). The text is null whenever privacyPolicy is null, and it
     * can also be null if the chosen language field is empty. The caller must read the flag to
     * tell an unknown locale from a known one, because both can return English text.
     */
    public static Pair getPrivacyPolicyForLocale(
            String str, PrivacyPolicy privacyPolicy) {
        GallazaLocaleEnum obj;
        // A linear search in declaration order. The first enum entry whose getLocale equals str
        // wins. Intrinsics.areEqual tolerates nulls, so a null str matches only an entry whose
        // locale is null.
        GallazaLocaleEnum[] values = GallazaLocaleEnum.values();
        int dataSize = values.length;
        int length = 0;
        while (true) {
            if (length >= dataSize) {
                // No entry matched, which leads to the -1 case below.
                obj = null;
                break;
            }
            obj = values[length];
            if (Intrinsics.areEqual(obj.getLocale(), str)) {
                break;
            }
            length++;
        }
        Pair answerItem;
        // An unknown locale falls back to the English text, flagged as not matched.
        switch (obj == null ? -1
                : LocaleSwitchMap.$SwitchMap$com$gallaza$gallazaSdk$CoreSdkInitialization$GallazaLocaleEnum[obj.ordinal()]) {
            case -1:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getEn() : null, Boolean.FALSE);
                break;
            case 1:
                // Case 1 reads the Lt field. Each case from 1 to 31 reads one field, and the flag
                // is TRUE for all of them.
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getLt() : null, Boolean.TRUE);
                break;
            case 2:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getPl() : null, Boolean.TRUE);
                break;
            case 3:
                // Case 3 returns the same English text as the unknown-locale fallback, but flagged
                // TRUE. For example, a string that matches the English entry gives (en, TRUE),
                // while an unsupported string gives (en, FALSE).
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getEn() : null, Boolean.TRUE);
                break;
            case 4:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getRu() : null, Boolean.TRUE);
                break;
            case 5:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getRo() : null, Boolean.TRUE);
                break;
            case 6:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getLv() : null, Boolean.TRUE);
                break;
            case 7:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getFr() : null, Boolean.TRUE);
                break;
            case 8:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getIt() : null, Boolean.TRUE);
                break;
            case 9:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getDe() : null, Boolean.TRUE);
                break;
            case 10:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getEs() : null, Boolean.TRUE);
                break;
            case 11:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getSv() : null, Boolean.TRUE);
                break;
            case 12:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getBg() : null, Boolean.TRUE);
                break;
            case 13:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getEt() : null, Boolean.TRUE);
                break;
            case 14:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getCs() : null, Boolean.TRUE);
                break;
            case 15:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getNl() : null, Boolean.TRUE);
                break;
            case 16:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getUk() : null, Boolean.TRUE);
                break;
            case 17:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getPt() : null, Boolean.TRUE);
                break;
            case 18:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getVi() : null, Boolean.TRUE);
                break;
            case 19:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getSk() : null, Boolean.TRUE);
                break;
            case 20:
                // The Id field here holds a language text, read like the other fields.
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getId() : null, Boolean.TRUE);
                break;
            case 21:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getHi() : null, Boolean.TRUE);
                break;
            case 22:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getTh() : null, Boolean.TRUE);
                break;
            case 23:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getHu() : null, Boolean.TRUE);
                break;
            case 24:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getDa() : null, Boolean.TRUE);
                break;
            case 25:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getEl() : null, Boolean.TRUE);
                break;
            case 26:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getHr() : null, Boolean.TRUE);
                break;
            case 27:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getNo() : null, Boolean.TRUE);
                break;
            case 28:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getSr() : null, Boolean.TRUE);
                break;
            case 29:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getFi() : null, Boolean.TRUE);
                break;
            case 30:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getTr() : null, Boolean.TRUE);
                break;
            case 31:
                answerItem = new Pair(privacyPolicy != null ? privacyPolicy.getZh() : null, Boolean.TRUE);
                break;
            // Cases 1 to 31 come from LocaleSwitchMap, indexed by ordinal, not from the ordinal
            // itself. Any value the map sends outside -1 to 31 fails here with NoWhenBranchMatchedException, so
            // a new locale needs both a map entry and a case.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Either a case set answerItem or the default threw, so answerItem is always assigned
        // here.
        return answerItem;
    }
}
