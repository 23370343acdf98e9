package app.net.video;

import app.network.request.HttpRequestBuilder;

import java.util.Locale;

public class VideoRequest extends HttpRequestBuilder {

    public String fileName;

    public VideoRequest(String fileName) {
        this.fileName = fileName;
    }


    @Override
    public String urlPath() {
        // Locale.ENGLISH keeps the path independent of the device locale; for example, intro.mp4
        // becomes videos/intro.mp4.
        return String.format(Locale.ENGLISH, "videos/%s", fileName);
    }

    @Override
    public void prepareHeaders() {
        addDefaultHeaders();
    }

    /**
     * No parameters are checked, so any file name, including null, is put into the path as it is.
     */
    @Override
    public void validateParams() {
    }

    @Override
    public String baseUrl() {
        // The host comes from ServerUrls.videoOnDemandUrl, which is given a fixed URL string.
        return app.server.config.ServerUrls.videoOnDemandUrl("https://static.media-host.example/");
    }
}
