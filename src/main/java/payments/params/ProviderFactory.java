package payments.params;

import inject.Factory;

public final class ProviderFactory implements Factory {
    public static ProviderFactory getInstance() {
        // The factory is a lazily created singleton held by InstanceHolder, but each get() returns
        // a new ParamsProvider.
        return InstanceHolder.getInstance();
    }

    public static ParamsProvider create() {
        return new ParamsProvider();
    }

    @Override
    public ParamsProvider get() {
        return create();
    }

    private abstract static class InstanceHolder {
        private static final ProviderFactory INSTANCE = new ProviderFactory();

        static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
