package com.google.protobuf.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages of the algorithm-model download reply, read with the protobuf runtime. Field numbers:
 * ModelDataResponse {1 errorCode, 2 errorMessage, 3 repeated algorithmModelData};
 * AlgorithmModelData {1 repeated modelData}; ModelData {1 modelName, 2 version, 3 notModified,
 * 4 textModel, 5 byteData}. Unknown fields are skipped.
 */
public final class ModelDataResponseBean {

    private ModelDataResponseBean() {
    }

    public static final class ModelDataResponse {
        private int errorCode;
        private String errorMessage = "";
        private final List<AlgorithmModelData> algorithmModelData = new ArrayList<>();

        public static ModelDataResponse parseFrom(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            ModelDataResponse message = new ModelDataResponse();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1:
                        message.errorCode = in.readInt32();
                        break;
                    case 2:
                        message.errorMessage = in.readStringRequireUtf8();
                        break;
                    case 3:
                        message.algorithmModelData.add(AlgorithmModelData.parseFrom(in.readBytes().toByteArray()));
                        break;
                    default:
                        in.skipField(tag);
                }
            }
            return message;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public int getAlgorithmModelDataCount() {
            return algorithmModelData.size();
        }

        public AlgorithmModelData getAlgorithmModelData(int index) {
            return algorithmModelData.get(index);
        }
    }

    public static final class AlgorithmModelData {
        private final List<ModelData> modelData = new ArrayList<>();

        static AlgorithmModelData parseFrom(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            AlgorithmModelData message = new AlgorithmModelData();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == 1) {
                    message.modelData.add(ModelData.parseFrom(in.readBytes().toByteArray()));
                } else {
                    in.skipField(tag);
                }
            }
            return message;
        }

        public int getModelDataCount() {
            return modelData.size();
        }

        public ModelData getModelData(int index) {
            return modelData.get(index);
        }

        public List<ModelData> getModelDataList() {
            return Collections.unmodifiableList(modelData);
        }
    }

    public static final class ModelData {
        private String modelName = "";
        private long version;
        private boolean notModified;
        private String textModel = "";
        private ByteString byteData = ByteString.EMPTY;

        static ModelData parseFrom(byte[] data) throws IOException {
            CodedInputStream in = CodedInputStream.newInstance(data);
            ModelData message = new ModelData();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (tag >>> 3) {
                    case 1:
                        message.modelName = in.readStringRequireUtf8();
                        break;
                    case 2:
                        message.version = in.readInt64();
                        break;
                    case 3:
                        message.notModified = in.readBool();
                        break;
                    case 4:
                        message.textModel = in.readStringRequireUtf8();
                        break;
                    case 5:
                        message.byteData = in.readBytes();
                        break;
                    default:
                        in.skipField(tag);
                }
            }
            return message;
        }

        public String getModelName() {
            return modelName;
        }

        public long getVersion() {
            return version;
        }

        public boolean getNotModified() {
            return notModified;
        }

        public String getTextModel() {
            return textModel;
        }

        public ByteString getByteData() {
            return byteData;
        }
    }
}
