package model.loader;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.gnss.GnssTestHost;

@RunWith(RobolectricTestRunner.class)
public class ModelLoaderTest {

    /** The server's reply: error code 200 and one model of one algorithm. */
    public static byte[] reply(long version, boolean notModified, String text) throws Exception {
        ByteArrayOutputStream model = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(model);
        out.writeString(1, "iod");
        out.writeInt64(2, version);
        out.writeBool(3, notModified);
        out.writeString(4, text);
        out.flush();
        ByteArrayOutputStream algorithm = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(algorithm);
        out.writeByteArray(1, model.toByteArray());
        out.flush();
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(response);
        out.writeInt32(1, 200);
        out.writeByteArray(3, algorithm.toByteArray());
        out.flush();
        return response.toByteArray();
    }

    private static String sentVersion(GnssTestHost host) throws Exception {
        return new JSONObject(new String(host.lastBody)).getJSONArray("areaList").getJSONObject(0)
                .getJSONArray("modelVersionList").getJSONObject(0).getString("version");
    }

    @Test
    public void aChangedModelIsHandedOnAndItsVersionAskedForNextTime() throws Exception {
        GnssTestHost host = GnssTestHost.start("{}");
        final List<String> ready = new ArrayList<>();
        ModelLoader loader = new ModelLoader(GnssTestHost.main(), "iod_test", "https://models.example/iod") {
            @Override
            public int getModelId() {
                return 110000;
            }

            @Override
            public int getAreaLevel() {
                return 2;
            }

            @Override
            public void onModelReady(boolean isModified, long version, String jsonStr) {
                ready.add(isModified + "," + version + "," + jsonStr);
            }
        };
        host.files.put("https://models.example/iod", reply(7, false, "{\"k\":1}"));
        loader.load();
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ready.size() == 1;
            }
        });
        assertEquals("true,7,{\"k\":1}", ready.get(0));
        assertEquals("", sentVersion(host));

        host.files.put("https://models.example/iod", reply(7, true, ""));
        loader.load();
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ready.size() == 2;
            }
        });
        assertEquals("7", sentVersion(host));
        assertEquals("false,7,", ready.get(1));

        // A reload that ignores the cache asks for the whole model again.
        loader.loadModel(true);
        GnssTestHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ready.size() == 3;
            }
        });
        assertEquals("", sentVersion(host));
    }
}
