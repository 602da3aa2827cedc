// Stand-in (not the vendor's code) for the Yandex AppMetrica SDK 3 (com.yandex.metrica). The served
// library rejects the app's placeholder API key and would stop every start, so this stand-in only
// logs what it is given (android.util.Log, tag "YandexMetrica") and sends nothing.
package com.yandex.metrica;

import java.util.Currency;

public final class Revenue {
    public final long priceMicros;
    public final Currency currency;
    public final String productID;
    public final Integer quantity;
    public final Receipt receipt;
    public final String payload;

    private Revenue(Builder builder) {
        priceMicros = builder.priceMicros;
        currency = builder.currency;
        productID = builder.productID;
        quantity = builder.quantity;
        receipt = builder.receipt;
        payload = builder.payload;
    }

    public static Builder newBuilderWithMicros(long priceMicros, Currency currency) {
        return new Builder(priceMicros, currency);
    }

    @Override
    public String toString() {
        return "Revenue{" + priceMicros + " micros " + currency + ", product=" + productID + ", quantity="
                + quantity + ", receipt=" + receipt + ", payload=" + payload + "}";
    }

    public static final class Builder {
        private final long priceMicros;
        private final Currency currency;
        private String productID;
        private Integer quantity;
        private Receipt receipt;
        private String payload;

        private Builder(long priceMicros, Currency currency) {
            this.priceMicros = priceMicros;
            this.currency = currency;
        }

        public Builder withProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public Builder withQuantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder withReceipt(Receipt receipt) {
            this.receipt = receipt;
            return this;
        }

        public Builder withPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Revenue build() {
            return new Revenue(this);
        }
    }

    public static final class Receipt {
        public final String data;
        public final String signature;

        private Receipt(String data, String signature) {
            this.data = data;
            this.signature = signature;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public String toString() {
            return "Receipt{data=" + data + ", signature=" + signature + "}";
        }

        public static final class Builder {
            private String data;
            private String signature;

            private Builder() {
            }

            public Builder withData(String data) {
                this.data = data;
                return this;
            }

            public Builder withSignature(String signature) {
                this.signature = signature;
                return this;
            }

            public Receipt build() {
                return new Receipt(data, signature);
            }
        }
    }
}
