/*
 * Each instance is one setter over a shared BrimeLioClient, chosen once by caseIndex, and every
 * branch returns Unit. Case 0 parses a mode name into identificationMode, while the other cases
 * cast the argument to Boolean or Number.
 */
package survey.config;

import app.brimelio.BrimeLioClient;

import app.analytics.IdentificationMode;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

// Each case index writes the given value into one field of the configuration.
public final class SettingsUpdater extends Lambda implements Function1 {
    /**
     * Values 0 to 9 pick a named field; any other value writes shutdown.
     */
    public final int caseIndex;
    public final BrimeLioClient settings;

    public SettingsUpdater(BrimeLioClient config, int i) {
        super(1);
        this.caseIndex = i;
        this.settings = config;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                // The hash narrows the match and equals confirms the exact name. An unknown string
                // leaves identificationMode unchanged, and a null one throws NullPointerException
                // at hashCode.
                int hashCode = str.hashCode();
                BrimeLioClient config = this.settings;
                if (hashCode != -1414557169) {
                    if (hashCode != 104712844) {
                        if (hashCode == 469793511 && str.equals("identifiedOnly")) {
                            config.identificationMode = IdentificationMode.IDENTIFIED_ONLY;
                        }
                    } else if (str.equals("never")) {
                        config.identificationMode = IdentificationMode.NEVER;
                    }
                } else if (str.equals("always")) {
                    config.identificationMode = IdentificationMode.ALWAYS;
                }
                return Unit.INSTANCE;
            case 1:
                this.settings.closed = (Boolean) obj;
                return Unit.INSTANCE;
            case 2:
                this.settings.historicalMigration = (Boolean) obj;
                return Unit.INSTANCE;
            case 3:
                this.settings.optedOut = (Boolean) obj;
                return Unit.INSTANCE;
            case 4:
                // Any Number is accepted, and intValue truncates, so 2.9 stores 2; cases 5 to 7
                // convert the same way.
                this.settings.flushAt = ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 5:
                this.settings.maxQueueSize = ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 6:
                this.settings.batchSize = ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 7:
                this.settings.timeoutSeconds = ((Number) obj).intValue();
                return Unit.INSTANCE;
            case 8:
                this.settings.flushEnabled = (Boolean) obj;
                return Unit.INSTANCE;
            case 9:
                this.settings.retryEnabled = (Boolean) obj;
                return Unit.INSTANCE;
            // Reached for every index outside 0 to 9, negatives included.
            default:
                this.settings.shutdown = (Boolean) obj;
                return Unit.INSTANCE;
        }
    }
}
