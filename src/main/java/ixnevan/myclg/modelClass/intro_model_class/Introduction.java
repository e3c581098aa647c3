package ixnevan.myclg.modelClass.intro_model_class;

/**
 * One row of the "Notice" list; no field of it is read, so Gson maps none.
 */
public class Introduction {
}
