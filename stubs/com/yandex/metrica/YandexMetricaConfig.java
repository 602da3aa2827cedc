// Stand-in (not the vendor's code) for the Yandex AppMetrica SDK 3 (com.yandex.metrica). The served
// library rejects the app's placeholder API key and would stop every start, so this stand-in only
// logs what it is given (android.util.Log, tag "YandexMetrica") and sends nothing.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    private final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        // The key is stored unchecked, unlike the SDK, whose builder rejects a malformed key.
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
