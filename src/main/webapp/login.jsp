<h2>Accesso</h2>
<form action="login.do" method="post">
    Nome utente: <input type="text" name="nomeUtente"><br>
    Password: <input type="password" name="password"><br>
    <input type="submit" value="Entra">
</form>
