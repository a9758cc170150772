package payments.params;

import com.stripe.android.lpmfoundations.luxe.LpmRepository;

import inject.Factory;

public final class ProviderFactory implements Factory {
    public static ProviderFactory getInstance() {
        // The factory is a lazily created singleton held by InstanceHolder, but each get() returns
        // a new LpmRepository.
        return InstanceHolder.getInstance();
    }

    public static LpmRepository create() {
        return new LpmRepository();
    }

    @Override
    public LpmRepository get() {
        return create();
    }

    private abstract static class InstanceHolder {
        private static final ProviderFactory INSTANCE = new ProviderFactory();

        static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
