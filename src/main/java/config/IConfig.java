package config;

import java.sql.Connection;
import java.util.List;

import model.components.IField;
import model.components.IWeights;

/**
 * What a linkage run shares: the database connection (committed by hand), the fields to compare
 * in order, and the weights of their similarities.
 */
public interface IConfig {
    Connection connection();

    List<IField> fields();

    IWeights getWeights();
}
