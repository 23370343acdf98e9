/*
 * Part of the stand-in for the app's server (see ApiStubServer): image uploads. POST upload/image
 * (a multipart form) stores what was received under /uploads/<id> and answers the stored file's
 * name, {"filename": "<id>.jpg"}, which ImageUploader reads.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UploadEndpoints {

    private UploadEndpoints() {
    }

    static void addTo(ApiStubServer server) {
        for (String prefix : new String[]{"", "*/", "*/*/"}) {
            server.route("POST", prefix + "upload/image", UploadEndpoints::uploadImage);
        }
    }

    private static JsonElement uploadImage(ApiStubServer.Call call, ApiStubServer store) throws ApiStubServer.ApiError {
        JsonObject received = call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        if (!received.has("size") || received.get("size").getAsLong() == 0) {
            throw new ApiStubServer.ApiError(400, "No image received");
        }
        synchronized (store) {
            String fileName = store.nextId() + ".jpg";
            JsonObject file = received.deepCopy();
            file.addProperty("filename", fileName);
            store.put("/uploads/" + fileName, file);
            JsonObject result = new JsonObject();
            result.addProperty("filename", fileName);
            return result;
        }
    }
}
