/*
 * Builds the URL and protobuf body for a location request. buildUrl picks the host from the
 * primary cell's country and the test and HTTPS flags, then adds the version, format, common
 * parameters, csid and, optionally, the language. buildBody fills a protocol request from the
 * LocationInfo and returns the bytes ApsProtocolClient produces for it.
 */
package app.location.request;

import com.autonavi.aps.protocol.aps.common.enums.Version;
import com.autonavi.aps.protocol.aps.request.model.a.a;
import com.autonavi.aps.protocol.aps.request.model.message.a.a_2;
import com.autonavi.aps.protocol.aps.request.model.message.a.b_2;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.FormatType;

import aps.config.ApsConfig;
import app.location.core.data.cell.CellRecord;
import f.c.c.o.runtime.GeoMath;
import app.location.requestbuilder.ApsProtocolClient;
import app.location.requestbuilder.RequestDataBuilder;
import app.plugin.table.DeviceInfo;
import net.jalvovia.QueryBuilder;

public class PbRequest extends BaseRequest {

    @Override
    protected String buildUrl(LocationInfo response, boolean isTestHost, boolean isHttps) {
        // The mcc must match one to three digits before Integer.parseInt, so a non-numeric or
        // overlong code cannot throw here.
        CellRecord cell = response.getExtras().primary;
        // Overseas is judged from the primary cell's country code (mcc); with no primary the
        // domestic hosts are used.
        boolean useAutonaviDns = cell != null && cell.mcc != null && cell.mcc.matches("\\d{1,3}")
                && GeoMath.isOverseas(Integer.parseInt(cell.mcc));

        StringBuilder url = new StringBuilder();
        // The overseas host takes precedence over the test host, but only when the network type is
        // neither 6 nor 12. The overseas and test URLs are used without adding a scheme, while the
        // default host gets http or https from isHttps.
        String apsHost = (useAutonaviDns && DeviceInfo.getNetworkType() != 6 && DeviceInfo.getNetworkType() != 12)
                ? new StringBuilder().append(ApsConfig.overseaApsUrl).toString()
                : isTestHost
                ? new StringBuilder().append(ApsConfig.testApsUrl).toString()
                : new StringBuilder().append(isHttps ? "https://" : "http://")
                .append(ApsConfig.apsUrl).toString();
        url.append(new StringBuilder().append(apsHost).append(response.getVersion()).toString());
        url.append("&rt=pb");
        url.append(QueryBuilder.getCommonParams());
        url.append("&csid=");
        url.append(response.getCsid());
        if (response.isLanguageNeeded()) {
            url.append("&language=");
            url.append(DeviceInfo.getLanguage());
        }
        return url.toString();
    }

    @Override
    protected byte[] buildBody(LocationInfo response) throws Exception {
        // The et parameter is set before RequestDataBuilder reads the request params below.
        response.putParam("et", "111");

        boolean hasBeaconScan = response.hasBeaconScan();
        boolean needLanguage = response.isLanguageNeeded();
        boolean wgs84 = response.isWgs84();
        a request = new a();
        Version version = Version.fromString(response.getVersion());
        request.a(version);

        a_2 config = new a_2();
        config.d(false);
        config.c(true);
        config.b(false);
        config.a(false);
        request.a(config);

        b_2 responseConfig = new b_2();
        responseConfig.a(version);
        // PB format matches the rt=pb query parameter that buildUrl adds.
        responseConfig.a(FormatType.PB);
        request.a(responseConfig);

        RequestDataBuilder.buildRequest(request, response.getExtras(), response.getRequestParams(),
                response.getRequestOptions(), response.getRequestMode(), ApsConfig.channel,
                DeviceInfo.getDeviceId(), hasBeaconScan,
                needLanguage, wgs84, response.getRequestTag(), response.getRequestExtras());

        return ApsProtocolClient.getInstance()
                .sendRequest(request)
                .getBytes();
    }
}
