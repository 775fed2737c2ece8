// Stand-in for the Fe plug-in's API: an account, as handed back by the API and passed to its format.
package io.loyloy.fe.database;

public class Account {
}
