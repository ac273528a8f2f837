package mappers;

import app.gallaza.ui.NfcKeyValuesMapper;
import io.reactivex.functions.Function;

/** Maps a backend answer to its domain model; the NFC key values (nfc/init) go through NfcKeyValuesMapper. */
public final class ResponseMapper implements Function<Object, Object> {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return NfcKeyValuesMapper.MAPPER.invoke(response);
    }
}
