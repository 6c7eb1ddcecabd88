/*
 * Retrofit response converter that turns a JSON body into T, either parsing it directly or
 * unwrapping a common envelope with code, msg and data. A code other than 200 becomes a
 * server-error ApiException; otherwise the data value goes through the target adapter. Other
 * runtime failures are wrapped by ApiExceptions factories, and the body is closed in every case.
 */
package app.network;

import app.net.error.ApiException;
import app.net.error.ApiExceptions;
import ahzy.common.AppInfo;
import app.event.ResponseExceptionEvent;
import org.greenrobot.eventbus.EventBus;
import app.di3.Injector;

import android.app.Application;

import com.welsalia.base.net.CommonResponse;
import com.welsalia.common.net.AhzyCommonResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class CommonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Leading UTF-8 byte-order mark, skipped so that parsing starts at the first JSON token.
     */
    public static final ByteString UTF8_BOM = ByteString.decodeHex("efbbbf");
    public static final Object nullSentinel = new Object();
    public static final List emptyList = new ArrayList<>();
    public final JsonAdapter<T> adapter;
    public final JsonAdapter<AhzyCommonResponse> commonResponseAdapter;
    /**
     * True when the service method is marked for raw JSON, so the envelope check is bypassed.
     */
    public final Boolean isRaw;

    public CommonResponseBodyConverter(JsonAdapter<T> adapter, Moshi moshi, boolean isRaw) {
        this.adapter = adapter;
        this.commonResponseAdapter = moshi.adapter(AhzyCommonResponse.class);
        this.isRaw = isRaw;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            ////判断BOM是否存在
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object result;
            try {
                if (isRaw) {
                    result = adapter.fromJson(reader);
                } else {
                    AhzyCommonResponse commonResponse = commonResponseAdapter.fromJson(reader);
                    // A missing envelope, a missing code or a code other than 200 counts as
                    // failure. For example, code 500 with msg "busy" throws a server error
                    // carrying "500" and "busy".
                    if (commonResponse == null || commonResponse.getCode() == null || commonResponse.getCode() != 200) {
                        // In debug builds the rejected envelope is re-serialised and posted on the
                        // EventBus before the exception is thrown.
                        if (commonResponse != null
                                && ((AppInfo) Injector.inject(Application.class).getValue()).isDebug()) {
                            //debug 信息上报
                            EventBus.getDefault().post(new ResponseExceptionEvent(commonResponseAdapter.toJson(commonResponse)));
                        }
                        //server error
                        if (commonResponse == null || commonResponse.getCode() == null || commonResponse.getMsg() == null) {
                            // Without a usable code or message, code 404 with message "error" is
                            // reported.
                            throw ApiExceptions.INSTANCE.serverError(new CommonResponse(String.valueOf(404), null, "error", null));
                        } else {
                            throw ApiExceptions.INSTANCE.serverError(new CommonResponse(String.valueOf(commonResponse.getCode()), null, commonResponse.getMsg(), null));
                        }
                    } else {
                        if (commonResponse.getData() != null) {
                            result = adapter.fromJsonValue(commonResponse.getData());
                        } else {
                            //返回空数据: a new empty list where the result is a list, else null
                            try {
                                // A list-typed adapter turns this into an empty list, and other
                                // adapters throw, which becomes null. This return skips the
                                // end-of-document check below.
                                return adapter.fromJsonValue(new ArrayList<>());
                            } catch (Exception e2) {
                                return null;
                            }
                        }
                    }
                }
            } catch (RuntimeException e1) {
                // Rethrown unchanged so the server error above is not reclassified as a parse
                // error.
                if (e1 instanceof ApiException) throw e1;
                throw ApiExceptions.INSTANCE.parseError(e1);
            }
            //reader 状态完成
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw ApiExceptions.INSTANCE.parseError(new JsonDataException("JSON document was not fully consumed."));
            }
            return (T) result;
        } catch (RuntimeException e) {
            if (e instanceof ApiException) throw e;
            // Stream-reading failures that are not already ApiExceptions are reported as network
            // errors.
            throw ApiExceptions.INSTANCE.networkError(e);
        } finally {
            value.close();
        }
    }
}
