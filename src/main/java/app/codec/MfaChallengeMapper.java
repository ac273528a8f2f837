/*
 * Turns a multi-factor authentication response into a typed challenge object by comparing its
 * challenge string with the values of MFAMethodEnum constants in a fixed order. Each branch reads
 * only the metadata entries its challenge type needs, so a missing metadata map or key becomes
 * null rather than an exception. Every result wraps the original response. A challenge that
 * matches none of the six values yields the error variant.
 */
package app.codec;

import kotlin.jvm.internal.Intrinsics;
import com.gallaza.gallazaSdk.providerselection.domain.models.MFAMethodEnum;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFACaptcha;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAError;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFANotification;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAOneTimeCode;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAPassCode;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAQuestion;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFARequired;
import com.gallaza.gallazaSdk.providerselection.domain.models.UrjanetMFAResponse;

import java.util.List;
import java.util.Map;

public abstract class MfaChallengeMapper {
    public static UrjanetMFARequired toRequired(UrjanetMFAResponse urjanetMFAResponse) {
        String challenge = urjanetMFAResponse.getChallenge();
        UrjanetMFARequired urjanetMFAOneTimeCode;
        // Intrinsics.areEqual compares by equals, so a null challenge does not throw here.
        if (Intrinsics.areEqual(challenge, MFAMethodEnum.ONE_TIME_CODE.getValue())) {
            Map<String, Object> metaData = urjanetMFAResponse.getMetaData();
            // The options are kept only if they are a List and the method only if it is a String;
            // other types or a null metadata map leave them null.
            Object obj = metaData != null ? metaData.get("MFA_CHALLENGE_CODE_METHOD_OPTIONS") : null;
            List list = obj instanceof List ? (List) obj : null;
            Map<String, Object> metaData2 = urjanetMFAResponse.getMetaData();
            Object obj2 = metaData2 != null ? metaData2.get("MFA_CHALLENGE_CODE_METHOD") : null;
            String method = obj2 instanceof String ? (String) obj2 : null;
            urjanetMFAOneTimeCode = new UrjanetMFAOneTimeCode(urjanetMFAResponse, list, method);
        } else if (Intrinsics.areEqual(challenge, MFAMethodEnum.QUESTION.getValue())) {
            Map<String, Object> metaData3 = urjanetMFAResponse.getMetaData();
            // Unlike the other branches, this cast is not preceded by a type check, so a question
            // value that is not a String throws ClassCastException.
            String question = (String) (metaData3 != null ? metaData3.get("MFA_CHALLENGE_SECURITY_QUESTION") : null);
            urjanetMFAOneTimeCode = new UrjanetMFAQuestion(urjanetMFAResponse, question);
        } else if (Intrinsics.areEqual(challenge, MFAMethodEnum.NOTIFICATION.getValue())) {
            // Notification and pass-code challenges need no metadata, only the wrapped response.
            urjanetMFAOneTimeCode = new UrjanetMFANotification(urjanetMFAResponse);
        } else if (Intrinsics.areEqual(challenge, MFAMethodEnum.PASS_CODE.getValue())) {
            urjanetMFAOneTimeCode = new UrjanetMFAPassCode(urjanetMFAResponse);
        } else if (Intrinsics.areEqual(challenge, MFAMethodEnum.CAPTCHA.getValue())) {
            Map<String, Object> metaData4 = urjanetMFAResponse.getMetaData();
            // The captcha image is kept only if it is a String.
            Object obj4 = metaData4 != null ? metaData4.get("MFA_CHALLENGE_CAPTCHA_IMAGE") : null;
            String image;
            if (obj4 instanceof String) {
                image = (String) obj4;
            } else {
                image = null;
            }
            urjanetMFAOneTimeCode = new UrjanetMFACaptcha(urjanetMFAResponse, image);
        } else if (Intrinsics.areEqual(challenge, MFAMethodEnum.MFA_RESPONSE_CODE_METHOD.getValue())) {
            Map<String, Object> metaData5 = urjanetMFAResponse.getMetaData();
            Object obj5 = metaData5 != null ? metaData5.get("MFA_CHALLENGE_CODE_METHOD_OPTIONS") : null;
            List list;
            if (obj5 instanceof List) {
                list = (List) obj5;
            } else {
                list = null;
            }
            Map<String, Object> metaData6 = urjanetMFAResponse.getMetaData();
            Object obj6 = metaData6 != null ? metaData6.get("MFA_CHALLENGE_CODE_METHOD") : null;
            String method;
            if (obj6 instanceof String) {
                method = (String) obj6;
            } else {
                method = null;
            }
            urjanetMFAOneTimeCode = new UrjanetMFAOneTimeCode(urjanetMFAResponse, list, method);
        } else {
            // Reached by any unmatched challenge, including a null one.
            urjanetMFAOneTimeCode = new UrjanetMFAError(urjanetMFAResponse);
        }
        return urjanetMFAOneTimeCode;
    }
}
