package app.adapter;

public final class DiffConfigFactory extends wb.j_2 implements vb.a_2 {
    public static final DiffConfigFactory INSTANCE = new DiffConfigFactory();

    public DiffConfigFactory() {
        super(0);
    }

    /**
     * Each call returns a new DiffConfig instance.
     */
    @Override
    public final Object invoke() {
        return new DiffConfig();
    }
}
